package com.zalderix.police.Moudle;

/** The questionnaire ("wjdc") part of the home menu reply; no screen reads its fields. */
public class Wjdc {
}
