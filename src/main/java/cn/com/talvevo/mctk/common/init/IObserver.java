/*
 * Callbacks a context uses to reset an observer or to clear its support and handler state.
 */
package cn.com.talvevo.mctk.common.init;

public interface IObserver {
	public void reset();
	public void clearSupport();
	public void clearHandler();
}
