// Replacement for the Baidu map SDK, which no registry serves and whose native code cannot run here:
// the outcome of a search, as far as search/district/b.java needs it.
package com.baidu.mapapi.search.core;

public class SearchResult {
    public ERRORNO error = ERRORNO.NO_ERROR;

    public enum ERRORNO {
        NO_ERROR, RESULT_NOT_FOUND
    }
}
