package com.zalderix.police.Moudle;

/**
 * Empty type with no fields, separate from OffLinePermissionResponseBean.PermissionBean despite
 * the shared name.
 */
public class PermissionBean {}
