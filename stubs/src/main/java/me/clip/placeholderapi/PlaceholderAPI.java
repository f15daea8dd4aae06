// Stand-in for PlaceholderAPI: Book only declares a field of this type.
package me.clip.placeholderapi;

public class PlaceholderAPI {
}
