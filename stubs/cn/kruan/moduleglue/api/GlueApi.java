/*
 * Stand-in for cn.kruan.moduleglue's service marker (no registry serves it): every interface a
 * module serves through the registry extends it.
 */
package cn.kruan.moduleglue.api;

public interface GlueApi {
}
