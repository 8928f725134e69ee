package com.zalderix.police.Utils;

/** The app's own file provider (authority: package name + ".provider"); sharing files as content:// Uris. */
public class FileProvider extends androidx.core.content.FileProvider {
}
