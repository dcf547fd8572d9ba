// Stand-in for Umeng share (not served): a platform as the share board shows it.
package com.umeng.socialize.shareboard;

public class SnsPlatform {
}
