// Stand-in for the on-device translation library's download conditions: none are asked here.
package mlkit;

public class DownloadOptions {
}
