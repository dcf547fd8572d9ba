// Stand-in for OkServer 2.x (not served): what a download reports to.
package com.lzy.okserver.download;

/**
 * Empty here, while OkServer's listener takes a tag and declares the progress callbacks.
 */
public abstract class DownloadListener {
}
