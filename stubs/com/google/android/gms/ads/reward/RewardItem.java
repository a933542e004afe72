package com.google.android.gms.ads.reward;

/** Stand-in for the Google Mobile Ads reward of a watched video; none is ever earned here. */
public interface RewardItem {
}
