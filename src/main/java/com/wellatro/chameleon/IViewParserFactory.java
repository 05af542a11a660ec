package com.wellatro.chameleon;

/**
 * Gives the view parser registered under a view name, or null when this factory has none.
 */
public interface IViewParserFactory {
    Object getViewParser(String type);
}
