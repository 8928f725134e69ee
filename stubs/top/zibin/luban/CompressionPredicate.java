/* Stand-in for Luban's CompressionPredicate (top.zibin:Luban, not served by Maven Central): only what this app calls. */
package top.zibin.luban;

/** Decides per path whether an image is compressed; a rejected path is handed back unchanged. */
public interface CompressionPredicate {

    boolean apply(String path);
}
