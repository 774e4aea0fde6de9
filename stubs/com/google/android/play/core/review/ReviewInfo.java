// Stand-in for Play Core review (ReviewInfo): a granted review request.
package com.google.android.play.core.review;

public class ReviewInfo {
    ReviewInfo() {}
}
