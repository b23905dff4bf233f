package com.drateno.ctr2;

/**
 * The permission name embeds the application package com.drateno.ctr2, so it must track that
 * package.
 */
public final class Manifest {
	public static final class permission {
		public static final String BAIDU_02 = "baidu.push.permission.WRITE_PUSHINFOPROVIDER.com.drateno.ctr2.BAIDU_02";
	}
}
