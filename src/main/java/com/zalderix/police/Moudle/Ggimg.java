package com.zalderix.police.Moudle;

/** An announcement image of the home menu reply ("GGimg"); the home page only counts them. */
public class Ggimg {
}
