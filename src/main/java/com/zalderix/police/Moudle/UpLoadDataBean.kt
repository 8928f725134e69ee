/*
 * Pairs a name with a path as mutable properties; as a data class, equals, hashCode and copy use
 * both.
 */
package com.zalderix.police.Moudle

data class UpLoadDataBean(
    var name: String,
    var path: String
)
