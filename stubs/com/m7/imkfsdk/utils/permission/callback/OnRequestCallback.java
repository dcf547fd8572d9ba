// Stand-in for the 7moor customer-service SDK (not served): told when permissions are granted.
package com.m7.imkfsdk.utils.permission.callback;

public interface OnRequestCallback {
    void requestSuccess();
}
