package com.talbevel.mtoken.interfaces.kernel.service;

// SKELETON
public interface KernelManageService {
}
