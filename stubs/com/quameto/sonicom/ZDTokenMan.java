package com.quameto.sonicom;

// SKELETON
public class ZDTokenMan {
}
