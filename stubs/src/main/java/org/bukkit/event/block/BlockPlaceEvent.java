// Stand-in for the game server's API (org.bukkit), written for this plug-in; not the real server.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerEvent;

public class BlockPlaceEvent extends PlayerEvent {
    private final Block block;

    public BlockPlaceEvent(Block placedBlock, Player thePlayer) {
        super(thePlayer);
        block = placedBlock;
    }

    public Block getBlock() {
        return block;
    }
}
