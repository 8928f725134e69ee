package com.zalderix.police.Moudle;

/** A pop-up notice of the home menu reply ("TCgg"); no screen reads its fields. */
public class TCgg {
}
