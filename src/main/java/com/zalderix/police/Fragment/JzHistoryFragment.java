package com.zalderix.police.Fragment;

/**
 * The cell-query history page of JzHistoryActivity. The page is AnalyseFragment (same views,
 * same request, same selection lists); this is the name the history screen and its list adapter use.
 */
public class JzHistoryFragment extends AnalyseFragment {
}
