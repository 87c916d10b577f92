/*
 * Holds the API base address and the relative endpoint paths, grouped by area into nested classes.
 * Each path is built by prefixing API, so all paths share the same versioned root. Paths end with
 * a slash, and braced segments such as {news_id} and {user_id} are placeholders that a caller
 * fills in for each request.
 */
package com.galrotia.nlmessenger.network;

public class NlUrls {
    public static final String BASE_URL = "https://api-host.example/";
    public static final String API = "api/reader/v4/";

    public static class Login {
        public static final String LOGIN = API + "login/";
    }

    public static class News {
        public static final String GET_NEWS = API + "posts/";
        public static final String GET_DOWNLINE_NEWS = API + "posts/downline/";
        public static final String GET_OUTBOX_NEWS = API + "posts/my/";
        public static final String CREATE_NEWS = API + "posts/";
        /**
         * The three {news_id} constants hold identical strings, as do GET_NEWS and CREATE_NEWS.
         * They are separate names, so editing one leaves the others unchanged.
         */
        public static final String GET_DETAILED_NEWS_ITEM = API + "posts/{news_id}/";
        public static final String EDIT_NEWS = API + "posts/{news_id}/";
        public static final String DELETE_NEWS = API + "posts/{news_id}/";
        public static final String MARK_VIEWED = API + "posts/mark-viewed/";
        public static final String CREATE_ATTACHMENT = API + "create-attachment/";
    }

    public static class Profile {
        /**
         * GET_CURRENT_PROFILE, SEND_CURRENT_PROFILE and SEND_AVATAR also resolve to one shared
         * path.
         */
        public static final String GET_PROFILE = API + "profile/{user_id}/";
        public static final String GET_CURRENT_PROFILE = API + "current-profile/";
        public static final String SEND_CURRENT_PROFILE = API + "current-profile/";
        public static final String SEND_AVATAR = API + "current-profile/";
    }

    public static class Cities {
        public static final String GET_CITIES = API + "cities/";
    }
}
