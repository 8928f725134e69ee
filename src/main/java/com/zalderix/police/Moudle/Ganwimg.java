package com.zalderix.police.Moudle;

/** The "ganwimg" part of the home menu reply; no screen reads its fields. */
public class Ganwimg {
}
