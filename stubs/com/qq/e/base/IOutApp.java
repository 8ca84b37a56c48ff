// Stand-in for the GDT (Tencent ads) SDK's marker of its activities that lead out of the app.
package com.qq.e.base;

public interface IOutApp {
}
