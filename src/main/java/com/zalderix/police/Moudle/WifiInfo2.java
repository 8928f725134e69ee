package com.zalderix.police.Moudle;

import java.io.Serializable;

/** A scanned Wi-Fi record carried in a cell snapshot (JzData, Jzupdata); no screen reads its fields. */
public class WifiInfo2 implements Serializable {
}
