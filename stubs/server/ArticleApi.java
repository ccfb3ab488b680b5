/*
 * Part of the replacement REST server (see ApiServer): the article endpoints.
 */
package server;

class ArticleApi {

    static void register(ApiServer s) {
    }
}
