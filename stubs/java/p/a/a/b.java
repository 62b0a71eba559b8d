// Stand-in for the banner slider library's image loading service (the code names it p.a.a.b). The app's
// BannerImageLoadingService implements it and loads the images itself, so it declares nothing.
package p.a.a;

public interface b {
}
