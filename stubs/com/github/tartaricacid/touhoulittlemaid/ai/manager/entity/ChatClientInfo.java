// Stand-in for the maid mod's ChatClientInfo.
package com.github.tartaricacid.touhoulittlemaid.ai.manager.entity;

import java.util.List;

public record ChatClientInfo(String language, String name, List<?> history) {
}
