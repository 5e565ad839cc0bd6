// Stand-in for the analytics SDK: the provider interface an app may register.
package com.norvarel.platform.datatracker;

public interface IDataTrackerProvider {
}
