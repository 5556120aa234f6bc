/*
 * Flattens the journals of every class into display rows of three, tagging each journal with its
 * class id along the way.
 */
package com.welratec.reader.util;

import com.welratec.reader.bean.ClassInfo;
import com.welratec.reader.ui.entity.magazine.Journal;

import java.util.ArrayList;
import java.util.List;

public class ParseUtil {
	
	public static List<ClassInfo> groupClassInfo(List<ClassInfo> classList) {
		
		// 转化后的list，每行3个
		List<ClassInfo> result=new ArrayList<ClassInfo>();
		if(null==classList||classList.size()==0){
			return result;
		}
		int column=0;   //staggerGrid 当前处理到的列
		List<Journal> lineJourList=null;
		for(int i=0;i<classList.size();i++){
			ClassInfo classInfo=classList.get(i);
			if(null==classInfo){
				continue;
			}
			String classId=classInfo.getClassId();
			List<Journal> jouralList = classInfo.getJouralList();
			if(null!=jouralList){
				for(Journal journal:jouralList){
					// This writes into the caller's Journal objects.
					journal.classId=classId;
					if(column==0){
						ClassInfo lineClassInfo=new ClassInfo();
						lineJourList=new ArrayList<Journal>();
						lineClassInfo.setJouralList(lineJourList);
						result.add(lineClassInfo);
					}
					lineJourList.add(journal);
					column++;
					// The column counter is not reset between classes, so rows can mix classes:
					// two journals in A and four in B give rows [A1, A2, B1] and [B2, B3, B4].
					column=column%3;
				}
			}
		}
		return result;
	}

}
