/*
 * Implements p.a.a.b without declaring any fields or methods of its own.
 */
package app.api;

public class BannerImageLoadingService implements p.a.a.b {
}
