package com.zalderix.police.Moudle;

/** A "sbtj" entry of the home menu reply; no screen reads its fields. */
public class Sbtj {
}
