package com.zalderix.police.View;

/**
 * The pages of the two-page query screens, in pager order: the query input and its results.
 */
public enum ContentPage {
    QUERY,
    RESULT;

    /**
     * Number of pages.
     */
    public static int size() {
        return values().length;
    }
}
