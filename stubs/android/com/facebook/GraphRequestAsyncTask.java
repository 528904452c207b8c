/*
 * Stand-in for the Facebook SDK's GraphRequestAsyncTask (com.facebook): a GraphRequest under way.
 */
package com.facebook;

public final class GraphRequestAsyncTask {

    GraphRequestAsyncTask() {
    }
}
