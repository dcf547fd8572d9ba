/*
 * Serializable holder for a list of IpAddress entries and a list of TCP PortScope entries. Each
 * list is created empty on first read, so callers can add to it without a null check.
 */
package cn.com.talvevo.mctk.auth.pojo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AppAddress implements Serializable {
	private static final long serialVersionUID = -5547201356065537618L;
	private List<IpAddress> ipList;
	private List<PortScope> tcpPorts;
	/**
	 * Repeated calls return the same lazily created list, so entries added through it stay with
	 * this object; passing null to the setter brings back creation on the next read.
	 */
	public List<IpAddress> getIpList() {
		if(ipList == null){
			ipList = new ArrayList<IpAddress>();
		}
		return ipList;
	}
	public void setIpList(List<IpAddress> ipList) {
		this.ipList = ipList;
	}
	public List<PortScope> getTcpPorts() {
		if(tcpPorts == null){
			tcpPorts = new ArrayList<PortScope>();
		}
		return tcpPorts;
	}
	public void setTcpPorts(List<PortScope> tcpPorts) {
		this.tcpPorts = tcpPorts;
	}
	
}
