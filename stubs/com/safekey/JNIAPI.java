package com.safekey;

// SKELETON
public class JNIAPI {
}
