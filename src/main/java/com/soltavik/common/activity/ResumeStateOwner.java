package com.soltavik.common.activity;

/**
 * A screen that tells whether it is in the foreground.
 */
public interface ResumeStateOwner {
    boolean isActivityResumed();
}
