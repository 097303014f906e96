/*
 * A single-method callback taking a result id, result string and error code.
 */
package com.melvetro.net;

public interface WebTaskListener {
	public abstract void onWebTaskFinish(int resultId, String result, int err);
}
