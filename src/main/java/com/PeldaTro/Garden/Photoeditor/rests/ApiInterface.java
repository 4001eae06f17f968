/*
 * Declares the single request for one page of a category's backgrounds; Retrofit turns each
 * argument into a query parameter on the get_category_details path.
 */
package com.PeldaTro.Garden.Photoeditor.rests;

import com.PeldaTro.Garden.Photoeditor.callbacks.CallbackWallpaper;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The wallpaper server's requests.
 */
public interface ApiInterface {
    /**
     * order carries a clause such as those DBHelper keys its offline tables by.
     */
    @GET("get_category_details")
    Call<CallbackWallpaper> getCategoryDetails(
            @Query("page") int page,
            @Query("count") int count,
            @Query("id") String id,
            @Query("filter") String filter,
            @Query("order") String order);
}
