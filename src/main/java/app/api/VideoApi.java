/*
 * Retrofit endpoint: fetchInfo sends the page url as query parameter "url" and yields a parsed
 * VideoResponse.
 */
package app.api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface VideoApi {

    @GET("/api/info?")
    Call<VideoResponse> fetchInfo(@Query("url") String pageUrl);

}
