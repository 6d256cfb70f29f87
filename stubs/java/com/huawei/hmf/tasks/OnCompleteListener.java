// Stand-in for Huawei HMS push (not served by any registry): only the members this app calls.
package com.huawei.hmf.tasks;

/** Called once a Task is complete. */
public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
