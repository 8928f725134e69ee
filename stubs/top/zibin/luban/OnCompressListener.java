/* Stand-in for Luban's OnCompressListener (top.zibin:Luban, not served by Maven Central): only what this app calls. */
package top.zibin.luban;

import java.io.File;

/** Told, on the main thread, when each image starts, and then its result file or its error. */
public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
