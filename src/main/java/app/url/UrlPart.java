/*
 * Two-value enum that tells the path part of a URL from its query.
 */
package app.url;

public enum UrlPart {
  PATH,
  QUERY
}
