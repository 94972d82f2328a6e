/*
 * Fluent builder for a native ad: each with-method returns the builder so settings chain, and
 * build returns the configured NativeAd.
 */
package unnamed;

public interface NativeAdBuilder extends Builder<NativeAd> {

    NativeAdBuilder withRequestOptions(AdRequestOptions requestOptions);

    NativeAdBuilder withServiceModule(ServiceModule serviceModule);

    NativeAdBuilder withImageOptions(ImageOptions imageOptions);

    NativeAdBuilder withVideoOptions(VideoOptions videoOptions);

    NativeAdBuilder withAdListener(AdLifecycleListener adListener);

    NativeAdBuilder withNativeAdListener(NativeAdEventListener adEventListener);

    NativeAd build();
}
