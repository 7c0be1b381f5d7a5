// Stand-in for the game server's API (org.bukkit), written for this plug-in; not the real server.
package org.bukkit.util;

public class Vector {
    private final double x, y, z;

    public Vector() {
        this(0, 0, 0);
    }

    public Vector(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public String toString() {
        return x + " " + y + " " + z;
    }
}
