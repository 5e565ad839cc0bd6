// Stand-in for the analytics SDK.
package com.norvarel.platform.datatracker;

public interface IDataTrackerProvider {
}
