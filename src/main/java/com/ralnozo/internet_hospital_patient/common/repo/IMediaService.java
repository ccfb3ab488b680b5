package com.ralnozo.internet_hospital_patient.common.repo;

import com.ralnozo.internet_hospital_patient.common.http.BaseApiEntity;
import com.ralnozo.internet_hospital_patient.common.repo.mediabean.ReqDeleteCollectionsBean;
import com.ralnozo.internet_hospital_patient.common.repo.mediabean.ResFuzzySearchResultBean;
import com.ralnozo.internet_hospital_patient.common.repo.mediabean.ResHotSearchWordsBean;
import com.ralnozo.internet_hospital_patient.common.repo.mediabean.ResMediaColumnListBean;
import com.ralnozo.internet_hospital_patient.common.repo.mediabean.ResMediaContentListBean;
import com.ralnozo.internet_hospital_patient.common.repo.mediabean.ResSearchByTypeResultBean;
import com.ralnozo.internet_hospital_patient.common.repo.mediabean.ResSearchTotalResultBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Query;

/**
 * 媒体相关接口
 */

public interface IMediaService {
    /**
     * @return 获取栏目列表
     */
    @GET("api/v1/content/sections/")
    Observable<ResMediaColumnListBean> getMediaColumnList();

    /**
     * @return 根据栏目id获取内容列表
     */
    @GET("api/v1/content/contents/")
    Observable<ResMediaContentListBean> getMediaContentList(@Query("section_id") Integer idInt, @Query("genre") Integer genreInt,
                                                            @Query("sort_by") String sortBy, @Query("page") Integer page,
                                                            @Query("limit") Integer limit);

    /**
     * @return 获取收藏列表
     */
    @GET("/api/v1/user-center/collects/")
    Observable<ResMediaContentListBean> getCollectionList(@Query("genre") Integer genreInt, @Query("sort_by") String sortBy,
                                                          @Query("sort_direct") String sortDirect, @Query("page") Integer page,
                                                          @Query("limit") Integer limit);

    /**
     * @return 获取读取记录列表
     */
    @GET("api/v1/user-center/content-read-records/")
    Observable<ResMediaContentListBean> getWatchingRecordList(@Query("genre") Integer genreInt, @Query("sort_by") String sortBy,
                                                              @Query("sort_direct") String sortDirect, @Query("page") Integer page,
                                                              @Query("limit") Integer limit);

    /**
     * @return 获取搜索相关内容
     */
    @GET("api/v1/content/search/")
    Observable<ResSearchTotalResultBean> searchAllType(@Query("content") String content, @Query("sort_by") String sortBy);

    /**
     * @return 获取搜索相关内容
     */
    @GET("api/v1/content/search/")
    Observable<ResSearchByTypeResultBean> searchByType(@Query("genre") Integer genre, @Query("content") String content,
                                                       @Query("sort_by") String sortBy, @Query("page") Integer page,
                                                       @Query("limit") Integer limit);

    /**
     * @return 搜索主体支持关键词模糊搜索
     */
    @GET("api/v1/content/likesearch/")
    Observable<ResFuzzySearchResultBean> fuzzySearch(@Query("search") String search, @Query("genre") Integer genre);

    /**
     * @return 删除收藏
     */
    @HTTP(method = "DELETE", path = "api/v1/user-center/collects/collect/", hasBody = true)
    Observable<BaseApiEntity> deleteCollections(@Body ReqDeleteCollectionsBean deleteCollectionsBean);
    /**
     * @return 热搜列表
     */
    @GET("api/v1/content/hots/")
    Observable<ResHotSearchWordsBean> getHotSearchWordsList();


}
