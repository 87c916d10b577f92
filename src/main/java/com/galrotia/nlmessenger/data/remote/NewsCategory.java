/*
 * Names the two kinds of news: "leader" and "global". Gson reads them through those JSON strings,
 * and toString returns the same strings. The two helpers put company news first when the user is a
 * company and otherwise keep declaration order.
 */
package com.galrotia.nlmessenger.data.remote;

import com.google.gson.annotations.SerializedName;

public enum NewsCategory {
    @SerializedName("leader") STRUCTURE_NEWS {
        @Override
        public String toString() {
            return "leader";
        }
    },
    @SerializedName("global") COMPANY_NEWS {
        @Override
        public String toString() {
            return "global";
        }
    };

    /**
     * With true, this returns COMPANY_NEWS then STRUCTURE_NEWS; with null or false, it returns
     * declaration order, STRUCTURE_NEWS first.
     */
    public static NewsCategory[] values(Boolean isUserCompany) {
        if (isUserCompany != null && isUserCompany) {
            return new NewsCategory[] {COMPANY_NEWS, STRUCTURE_NEWS};
        } else {
            return NewsCategory.values();
        }
    }

    /**
     * Gives each category's index in the array that values(isUserCompany) returns for the same
     * argument. For example, COMPANY_NEWS gives 0 for true and 1 otherwise.
     */
    public int ordinal(Boolean isUserCompany) {
        if (isUserCompany != null && isUserCompany) {
            switch (this) {
                case COMPANY_NEWS:
                    return 0;
                case STRUCTURE_NEWS:
                default:
                    return 1;
            }
        } else {
            return ordinal();
        }
    }
}
