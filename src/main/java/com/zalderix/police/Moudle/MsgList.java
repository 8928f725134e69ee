package com.zalderix.police.Moudle;

/** A message of the home menu reply ("MsgList"); no screen reads its fields. */
public class MsgList {
}
