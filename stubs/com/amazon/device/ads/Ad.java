// Stand-in for the Amazon Mobile Ads SDK (not served by a public registry): an ad that the listener is told about.
package com.amazon.device.ads;

public interface Ad {
}
