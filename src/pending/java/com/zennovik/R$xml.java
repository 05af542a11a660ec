/*
 * Maps XML resource names to int identifiers; the values skip 2132082691 and 2132082696 to
 * 2132082700, so neighbouring names are not always one apart.
 */
package com.zennovik;

public final class R$xml {
    public static final int bd_file_paths = 2132082688;
    public static final int beizi_file_path = 2132082689;
    public static final int file_paths = 2132082690;
    public static final int gdt_file_path = 2132082692;
    public static final int hr_file_path = 2132082693;
    public static final int mb_provider_paths = 2132082694;
    public static final int network_config = 2132082695;
    public static final int sigmob_provider_paths = 2132082701;
}
