// Stand-in for brigadier's StringRange.
package com.mojang.brigadier.context;

public record StringRange(int getStart, int getEnd) {
    public String get(String string) {
        return string.substring(getStart, getEnd);
    }
}
