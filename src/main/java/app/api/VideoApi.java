package app.api;

import g.b_2;
import app.annotation.d_2;
import app.annotation.p;

public interface VideoApi {

    /**
     * The page address is passed as pageUrl under the name "url".
     */
    @d_2("/api/info?")
    b_2<VideoResponse> fetchInfo(@p("url") String pageUrl);

}
